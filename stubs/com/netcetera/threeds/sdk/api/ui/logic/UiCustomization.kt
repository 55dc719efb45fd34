// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.ui.logic

abstract class Customization {
  var color: String? = null
  var fontSize = 0
  var fontName: String? = null

  /**
   * This stub stores any value unchecked. In the EMV 3DS SDK API these setters follow, an invalid
   * input parameter throws InvalidInputException.
   */
  fun setTextColor(textColor: String?) {
    color = textColor
  }

  fun setTextFontSize(textFontSize: Int) {
    fontSize = textFontSize
  }

  fun setTextFontName(textFontName: String?) {
    fontName = textFontName
  }
}

class ButtonCustomization : Customization() {
  var backgroundColor: String? = null
  var cornerRadius = 0
}

class LabelCustomization : Customization() {
  var headingTextColor: String? = null
  var headingTextFontSize = 0
  var headingTextFontName: String? = null
}

class TextBoxCustomization : Customization() {
  var borderWidth = 0
  var borderColor: String? = null
  var cornerRadius = 0
}

class ToolbarCustomization : Customization() {
  var headerText: String? = null
  var buttonText: String? = null
  var backgroundColor: String? = null
}

class UiCustomization {
  enum class UiCustomizationType { DEFAULT, DARK, MONOCHROME }
  enum class ButtonType { SUBMIT, CONTINUE, NEXT, CANCEL, RESEND }

  var textBox: TextBoxCustomization? = null
  var toolbar: ToolbarCustomization? = null
  var label: LabelCustomization? = null
  val buttons = mutableMapOf<ButtonType, ButtonCustomization?>()

  fun setTextBoxCustomization(c: TextBoxCustomization?) {
    textBox = c
  }

  fun setToolbarCustomization(c: ToolbarCustomization?) {
    toolbar = c
  }

  fun setLabelCustomization(c: LabelCustomization?) {
    label = c
  }

  fun setButtonCustomization(c: ButtonCustomization?, type: ButtonType) {
    buttons[type] = c
  }
}
