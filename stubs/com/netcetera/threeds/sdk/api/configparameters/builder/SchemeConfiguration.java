// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.configparameters.builder;

import android.content.res.AssetManager;

import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException;

import java.io.IOException;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** One card scheme: name, directory server ids, logos and the two public keys. Immutable. */
public final class SchemeConfiguration {

  private final String name;
  private final List<String> ids;
  private final String logo;
  private final String logoDark;
  private final PublicKey encryptionPublicKey;
  private final PublicKey rootPublicKey;

  private SchemeConfiguration(Builder builder) {
    name = builder.name;
    ids = Collections.unmodifiableList(new ArrayList<>(builder.ids));
    logo = builder.logo;
    logoDark = builder.logoDark;
    encryptionPublicKey = builder.encryptionPublicKey;
    rootPublicKey = builder.rootPublicKey;
  }

  /** Schemes known by name come with their registered application provider id. */
  public static Builder mastercardSchemeConfiguration() {
    return newSchemeConfiguration("mastercard").ids(Arrays.asList("A000000004"));
  }

  public static Builder visaSchemeConfiguration() {
    return newSchemeConfiguration("visa").ids(Arrays.asList("A000000003"));
  }

  public static Builder amexConfiguration() {
    return newSchemeConfiguration("amex").ids(Arrays.asList("A000000025"));
  }

  public static Builder dinersSchemeConfiguration() {
    return newSchemeConfiguration("diners").ids(Arrays.asList("A000000152"));
  }

  public static Builder newSchemeConfiguration(String name) {
    if (name == null || name.trim().isEmpty()) {
      throw new InvalidInputException("newSchemeConfiguration: the name must not be blank");
    }
    return new Builder(name);
  }

  public String getName() {
    return name;
  }

  public List<String> getIds() {
    return ids;
  }

  public String getLogo() {
    return logo;
  }

  public String getLogoDark() {
    return logoDark;
  }

  public PublicKey getEncryptionPublicKey() {
    return encryptionPublicKey;
  }

  public PublicKey getRootPublicKey() {
    return rootPublicKey;
  }

  /** Mutable builder; every method returns this builder. */
  public static final class Builder {

    private final String name;
    private List<String> ids = Collections.emptyList();
    private String logo;
    private String logoDark;
    private PublicKey encryptionPublicKey;
    private PublicKey rootPublicKey;

    private Builder(String name) {
      this.name = name;
    }

    public Builder ids(List<String> ids) {
      if (ids == null || ids.isEmpty() || ids.contains(null)) {
        throw new InvalidInputException("ids: at least one id, and no null id, is required");
      }
      this.ids = new ArrayList<>(ids);
      return this;
    }

    public Builder logo(String logo) {
      this.logo = logo;
      return this;
    }

    public Builder logoDark(String logoDark) {
      this.logoDark = logoDark;
      return this;
    }

    public Builder encryptionPublicKeyFromAssetCertificate(AssetManager assets, String fileName) {
      encryptionPublicKey = publicKeyFromAssetCertificate(assets, fileName);
      return this;
    }

    public Builder rootPublicKeyFromAssetCertificate(AssetManager assets, String fileName) {
      rootPublicKey = publicKeyFromAssetCertificate(assets, fileName);
      return this;
    }

    /** Requires at least one id and both public keys. */
    public SchemeConfiguration build() {
      if (ids.isEmpty() || encryptionPublicKey == null || rootPublicKey == null) {
        throw new InvalidInputException(
            "Scheme " + name + " needs ids, an encryption key and a root key");
      }
      return new SchemeConfiguration(this);
    }

    /** Reads an X.509 certificate (PEM or DER) from the assets and returns its public key. */
    private static PublicKey publicKeyFromAssetCertificate(AssetManager assets, String fileName) {
      if (assets == null || fileName == null) {
        throw new InvalidInputException("An asset manager and a file name are required");
      }
      try (InputStream in = assets.open(fileName)) {
        return CertificateFactory.getInstance("X.509").generateCertificate(in).getPublicKey();
      } catch (IOException | CertificateException e) {
        throw new InvalidInputException("Cannot read the certificate asset " + fileName, e);
      }
    }
  }
}
