/*
 * Converts between SdkInfo and a JSON object whose keys are the six property names. Reading
 * collects each field into a nullable local and builds SdkInfo only after the object closes, so
 * keys may arrive in any order. Writing emits all six keys in one fixed order. One string adapter
 * and one int adapter, both obtained from the Moshi instance at construction, do the per-value
 * work.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SdkInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SdkInfo>() {
  /**
   * The order of these names drives the when branches in fromJson: selectName returns 0 for
   * device_data through 5 for sdk_max_timeout.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("device_data", "sdk_transaction_id", "sdk_app_id", "sdk_reference_number",
          "sdk_ephemeral_public_key", "sdk_max_timeout")
  /**
   * This one adapter serves all five String fields, not only device_data.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "device_data")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "sdk_max_timeout")

  /**
   * A capacity of 29 is exactly the label's length: 20 + 1 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("SdkInfo").append(')')
  }

  /**
   * Reads one JSON object. A key present with a null value throws at once through unexpectedNull,
   * while an absent key throws through missingProperty when SdkInfo is built.
   */
  override fun fromJson(reader: JsonReader): SdkInfo {
    var device_data: String? = null
    var sdk_transaction_id: String? = null
    var sdk_app_id: String? = null
    var sdk_reference_number: String? = null
    var sdk_ephemeral_public_key: String? = null
    var sdk_max_timeout: Int? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> device_data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "device_data", "device_data", reader)
        1 -> sdk_transaction_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sdk_transaction_id", "sdk_transaction_id", reader)
        2 -> sdk_app_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sdk_app_id",
            "sdk_app_id", reader)
        3 -> sdk_reference_number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sdk_reference_number", "sdk_reference_number", reader)
        4 -> sdk_ephemeral_public_key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sdk_ephemeral_public_key", "sdk_ephemeral_public_key", reader)
        5 -> sdk_max_timeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "sdk_max_timeout", "sdk_max_timeout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be skipped to leave the reader at the next key; for
          // example, "extra": {"a": 1} is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: checks that its key was seen, and the first missing key in argument order is the one
    // reported.
    return SdkInfo(device_data = device_data ?: throw Util.missingProperty("device_data",
        "device_data", reader), sdk_transaction_id = sdk_transaction_id ?: throw
    Util.missingProperty("sdk_transaction_id", "sdk_transaction_id", reader), sdk_app_id =
        sdk_app_id ?: throw Util.missingProperty("sdk_app_id", "sdk_app_id", reader),
        sdk_reference_number = sdk_reference_number ?: throw Util.missingProperty(
            "sdk_reference_number", "sdk_reference_number", reader), sdk_ephemeral_public_key =
        sdk_ephemeral_public_key ?: throw Util.missingProperty("sdk_ephemeral_public_key",
            "sdk_ephemeral_public_key", reader), sdk_max_timeout = sdk_max_timeout ?: throw
        Util.missingProperty("sdk_max_timeout", "sdk_max_timeout", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SdkInfo?) {
    // Null is rejected rather than written as JSON null; a caller that must write null wraps this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_data")
    stringAdapter.toJson(writer, value_.device_data)
    writer.name("sdk_transaction_id")
    stringAdapter.toJson(writer, value_.sdk_transaction_id)
    writer.name("sdk_app_id")
    stringAdapter.toJson(writer, value_.sdk_app_id)
    writer.name("sdk_reference_number")
    stringAdapter.toJson(writer, value_.sdk_reference_number)
    writer.name("sdk_ephemeral_public_key")
    stringAdapter.toJson(writer, value_.sdk_ephemeral_public_key)
    writer.name("sdk_max_timeout")
    intAdapter.toJson(writer, value_.sdk_max_timeout)
    writer.endObject()
  }
}
