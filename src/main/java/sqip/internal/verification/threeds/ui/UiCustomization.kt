/*
 * Describes how the challenge screens look, through button, toolbar, label and text box settings.
 * Each setting defaults to an empty list or a default customization. One UiCustomization is chosen
 * for each UiCustomizationType.
 */
package sqip.internal.verification.threeds.ui

import sqip.internal.verification.threeds.ui.Customization.ButtonCustomization
import sqip.internal.verification.threeds.ui.Customization.LabelCustomization
import sqip.internal.verification.threeds.ui.Customization.TextBoxCustomization
import sqip.internal.verification.threeds.ui.Customization.ToolbarCustomization

/** How the challenge screens look. */
internal data class UiCustomization(
  val buttons: List<ButtonCustomization> = emptyList(),
  val toolbar: ToolbarCustomization = ToolbarCustomization(),
  val label: LabelCustomization = LabelCustomization(),
  val textBox: TextBoxCustomization = TextBoxCustomization()
) {
  /**
   * A three-argument form for callers that give no text box settings. It fills in a default
   * TextBoxCustomization, the same value the primary constructor's default gives.
   */
  constructor(
    buttonCustomizationList: List<ButtonCustomization>,
    toolbarCustomization: ToolbarCustomization,
    labelCustomization: LabelCustomization
  ) : this(buttonCustomizationList, toolbarCustomization, labelCustomization, TextBoxCustomization())

  enum class UiCustomizationType {
    DEFAULT,
    DARK,
    MONOCHROME
  }
}

/**
 * Shows or hides progress, and isProgressShown reports which state it is in.
 */
internal interface ProgressView {
  val isProgressShown: Boolean
  fun showProgress()
  fun hideProgress()
}
