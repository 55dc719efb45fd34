/*
 * Groups a status with three string fields; the annotation has Moshi build its JSON adapter.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ThreeDsVerification(
        val status: ThreeDsVerificationStatus,
        val three_ds_server_transaction_id: String,
        val directory_server_id: String,
        val message_version: String
)
