/*
 * A Moshi adapter that reads and writes ThreeDsVerification by hand. fromJson walks the object
 * once, matching each key against options by position, keeping the four values in locals and
 * skipping unknown keys; after the object closes it builds the result and throws if any of the
 * four was never seen. toJson always writes the same four keys in the same order.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ThreeDsVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<ThreeDsVerification>() {
  /**
   * This order fixes the indexes selectName returns below: 0 status, 1 server transaction id, 2
   * directory server id, 3 message version. A new key needs a branch with the next index.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "three_ds_server_transaction_id", "directory_server_id",
          "message_version")
  private val threeDsVerificationStatusAdapter: JsonAdapter<ThreeDsVerificationStatus> =
      moshi.adapter(ThreeDsVerificationStatus::class.java, emptySet(), "status")
  /**
   * One String adapter serves all three string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "three_ds_server_transaction_id")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ThreeDsVerification").append(')')
  }

  override fun fromJson(reader: JsonReader): ThreeDsVerification {
    var status: ThreeDsVerificationStatus? = null
    var three_ds_server_transaction_id: String? = null
    var directory_server_id: String? = null
    var message_version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites its local, so the later value wins.
      when (reader.selectName(options)) {
        // An explicit null fails right here with unexpectedNull, while an absent key only fails
        // after endObject with missingProperty; {"status":null} fails on this line, {} fails at
        // the return.
        0 -> status = threeDsVerificationStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "status", "status", reader)
        1 -> three_ds_server_transaction_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "three_ds_server_transaction_id", "three_ds_server_transaction_id", reader)
        2 -> directory_server_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "directory_server_id", "directory_server_id", reader)
        3 -> message_version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "message_version", "message_version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped before the loop can go on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ThreeDsVerification(status = status ?: throw Util.missingProperty("status", "status",
        reader), three_ds_server_transaction_id = three_ds_server_transaction_id ?: throw
        Util.missingProperty("three_ds_server_transaction_id", "three_ds_server_transaction_id",
        reader), directory_server_id = directory_server_id ?: throw Util.missingProperty(
        "directory_server_id", "directory_server_id", reader), message_version = message_version
        ?: throw Util.missingProperty("message_version", "message_version", reader))
  }

  override fun toJson(writer: JsonWriter, value_: ThreeDsVerification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    threeDsVerificationStatusAdapter.toJson(writer, value_.status)
    writer.name("three_ds_server_transaction_id")
    stringAdapter.toJson(writer, value_.three_ds_server_transaction_id)
    writer.name("directory_server_id")
    stringAdapter.toJson(writer, value_.directory_server_id)
    writer.name("message_version")
    stringAdapter.toJson(writer, value_.message_version)
    writer.endObject()
  }
}
