// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.ui.logic;

/** The text style shared by every customization; unset values are null or 0. */
public abstract class Customization {

  private String textColor;
  private int textFontSize;
  private String textFontName;

  public String getTextColor() {
    return textColor;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public int getTextFontSize() {
    return textFontSize;
  }

  public void setTextFontSize(int textFontSize) {
    this.textFontSize = textFontSize;
  }

  public String getTextFontName() {
    return textFontName;
  }

  public void setTextFontName(String textFontName) {
    this.textFontName = textFontName;
  }
}
