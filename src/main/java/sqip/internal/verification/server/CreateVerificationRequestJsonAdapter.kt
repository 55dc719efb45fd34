/*
 * Converts CreateVerificationRequest to and from JSON with Moshi, handing each property to a
 * per-type adapter that is looked up once from the Moshi instance. Reading gathers fields into
 * nullable locals, so keys may arrive in any order, and builds the object only after the closing
 * brace, failing if a required key was never seen. Writing emits all five keys in a fixed order.
 * The order of the options list defines the indices that fromJson switches on, so the two must
 * change together.
 */
package sqip.internal.verification.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import sqip.internal.nonce.DeviceInfoRequest
import sqip.internal.verification.models.UnitToken
import sqip.internal.verification.models.VerificationDetails

internal class CreateVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateVerificationRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("client_id", "universal_token", "payment_source",
      "verification_details", "device_profile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "client_id")

  private val unitTokenAdapter: JsonAdapter<UnitToken> = moshi.adapter<UnitToken>(UnitToken::class.java,
      emptySet(), "universal_token")

  private val verificationDetailsAdapter: JsonAdapter<VerificationDetails> =
      moshi.adapter<VerificationDetails>(VerificationDetails::class.java, emptySet(),
      "verification_details")

  private val nullableDeviceInfoRequestAdapter: JsonAdapter<DeviceInfoRequest?> =
      moshi.adapter<DeviceInfoRequest?>(DeviceInfoRequest::class.java, emptySet(),
      "device_profile")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateVerificationRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateVerificationRequest {
    var client_id: String? = null
    var universal_token: UnitToken? = null
    var payment_source: String? = null
    var verification_details: VerificationDetails? = null
    var device_profile: DeviceInfoRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key it does not know; a
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once, naming the field and the
        // reader path, instead of waiting for the missing-property check.
        0 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        1 -> universal_token = unitTokenAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("universal_token", "universal_token", reader)
        2 -> payment_source = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payment_source", "payment_source", reader)
        3 -> verification_details = verificationDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("verification_details", "verification_details", reader)
        // device_profile accepts null, so an explicit null and an absent key both leave it null
        // without error.
        4 -> device_profile = nullableDeviceInfoRequestAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was never present in the object; the checks run in
    // declaration order, so client_id is reported first when several keys are absent.
    return CreateVerificationRequest(
        client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
        universal_token = universal_token ?: throw Util.missingProperty("universal_token",
            "universal_token", reader),
        payment_source = payment_source ?: throw Util.missingProperty("payment_source",
            "payment_source", reader),
        verification_details = verification_details ?:
            throw Util.missingProperty("verification_details", "verification_details", reader),
        device_profile = device_profile
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.client_id)
    writer.name("universal_token")
    unitTokenAdapter.toJson(writer, value_.universal_token)
    writer.name("payment_source")
    stringAdapter.toJson(writer, value_.payment_source)
    writer.name("verification_details")
    verificationDetailsAdapter.toJson(writer, value_.verification_details)
    // The name is always written; whether a null device_profile actually appears as null in the
    // output depends on the writer's serializeNulls setting.
    writer.name("device_profile")
    nullableDeviceInfoRequestAdapter.toJson(writer, value_.device_profile)
    writer.endObject()
  }
}
