// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.configparameters.builder

import android.content.res.AssetManager
import com.netcetera.threeds.sdk.api.configparameters.ConfigParameters
import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException
import java.io.IOException
import java.security.PublicKey
import java.security.cert.*

class ConfigurationBuilder {
  private var key: String? = null
  private val schemes = mutableListOf<SchemeConfiguration>()

  fun apiKey(apiKey: String?) = apply { key = apiKey }
  fun configureScheme(scheme: SchemeConfiguration) = apply { schemes += scheme }
  fun build() = ConfigParameters(key, schemes.toList())
}

class SchemeConfiguration private constructor(
  val name: String,
  val ids: List<String>,
  val logo: String?,
  val logoDark: String?,
  val encryptionKey: PublicKey,
  val rootKey: PublicKey
) {
  companion object {
    // Each scheme known by name comes with its registered application provider id.
    fun mastercardSchemeConfiguration() = preset("mastercard", "A000000004")
    fun visaSchemeConfiguration() = preset("visa", "A000000003")
    fun amexConfiguration() = preset("amex", "A000000025")
    fun dinersSchemeConfiguration() = preset("diners", "A000000152")
    /**
     * In this stub a preset sets only the name and ids, with no logo and no keys, so build() on it
     * throws unless the caller adds both an encryption key and a root key; the vendor's presets
     * come with their scheme's keys already set.
     */
    private fun preset(name: String, id: String) = newSchemeConfiguration(name).ids(listOf(id))

    fun newSchemeConfiguration(name: String) = if (name.all { it <= ' ' }) {
      throw InvalidInputException("newSchemeConfiguration: the name must not be blank")
    } else Builder(name)
  }

  class Builder internal constructor(private val name: String) {
    private var ids = emptyList<String>()
    private var encryptionKey: PublicKey? = null
    private var rootKey: PublicKey? = null
    private var logo: String? = null
    private var logoDark: String? = null

    fun ids(ids: List<String>) = apply {
      if (ids.isEmpty()) throw InvalidInputException("ids: at least one id is required")
      this.ids = ids.toList()
    }
    fun logo(logo: String?) = apply { this.logo = logo }
    fun logoDark(logoDark: String?) = apply { this.logoDark = logoDark }
    fun encryptionPublicKeyFromAssetCertificate(assets: AssetManager, fileName: String) =
      apply { encryptionKey = publicKey(assets, fileName) }
    fun rootPublicKeyFromAssetCertificate(assets: AssetManager, fileName: String) =
      apply { rootKey = publicKey(assets, fileName) }

    fun build(): SchemeConfiguration {
      val missing = InvalidInputException("Scheme $name needs ids, an encryption key and a root key")
      if (ids.isEmpty()) throw missing
      return SchemeConfiguration(name, ids, logo, logoDark, encryptionKey ?: throw missing, rootKey ?: throw missing)
    }

    private fun publicKey(assets: AssetManager, fileName: String): PublicKey = try {
      assets.open(fileName).use { CertificateFactory.getInstance("X.509").generateCertificate(it).publicKey }
    } catch (e: Exception) {
      throw if (e is IOException || e is CertificateException) {
        InvalidInputException("Cannot read the certificate asset $fileName", e)
      } else e
    }
  }
}
