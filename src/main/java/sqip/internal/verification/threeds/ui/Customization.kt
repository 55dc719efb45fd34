/*
 * Sealed hierarchy of text-style settings for labels, buttons, text boxes and toolbars, where each
 * data class overrides the shared text color, font name and font size with its own defaults.
 * Colors are held as hex strings and sizes as plain ints; nothing here parses or applies them.
 */
package sqip.internal.verification.threeds.ui

/**
 * 3DS customization data.
 */
internal sealed class Customization {
  /**
   * Every subclass must supply these three, so code holding any Customization can style text
   * without checking the subtype.
   */
  abstract val textColor: String
  abstract val textFontName: String
  abstract val textFontSize: Int

  /**
   * Heading fields sit beside the body-text fields, so one label object styles two text levels.
   */
  data class LabelCustomization(
    val headingTextColor: String = "#000000",
    val headingTextFontName: String = "sans-serif",
    val headingTextFontSize: Int = 24,
    override val textColor: String = "#000000",
    override val textFontName: String = "sans-serif",
    override val textFontSize: Int = 16
  ) : Customization()

  internal enum class ButtonType {
    SUBMIT,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
  }

  /**
   * buttonType has no default, so each instance must name the button it targets; every other value
   * falls back to a default.
   */
  internal data class ButtonCustomization(
    val buttonType: ButtonType,
    val backgroundColor: String = "#FFFFFF",
    val cornerRadius: Int = 5,
    override val textColor: String = "#000000",
    override val textFontName: String = "sans-serif",
    override val textFontSize: Int = 16
  ) : Customization()

  data class TextBoxCustomization(
    val borderWidth: Int = 3,
    val borderColor: String = "#000000",
    val cornerRadius: Int = 5,
    override val textColor: String = "#000000",
    override val textFontName: String = "sans-serif",
    override val textFontSize: Int = 16
  ) : Customization()

  /**
   * Unlike the other subclasses, the text defaults to a medium font at size 18.
   */
  internal data class ToolbarCustomization(
    val backgroundColor: String = "#00FBFBFB",
    val headerText: String = "Secure Checkout",
    val buttonText: String = "CANCEL",
    override val textColor: String = "#000000",
    override val textFontName: String = "sans-serif-medium",
    override val textFontSize: Int = 18
  ) : Customization()
}
