// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.ui.logic;

/** The style of labels and their heading. */
public final class LabelCustomization extends Customization {

  private String headingTextColor;
  private int headingTextFontSize;
  private String headingTextFontName;

  public String getHeadingTextColor() {
    return headingTextColor;
  }

  public void setHeadingTextColor(String headingTextColor) {
    this.headingTextColor = headingTextColor;
  }

  public int getHeadingTextFontSize() {
    return headingTextFontSize;
  }

  public void setHeadingTextFontSize(int headingTextFontSize) {
    this.headingTextFontSize = headingTextFontSize;
  }

  public String getHeadingTextFontName() {
    return headingTextFontName;
  }

  public void setHeadingTextFontName(String headingTextFontName) {
    this.headingTextFontName = headingTextFontName;
  }
}
