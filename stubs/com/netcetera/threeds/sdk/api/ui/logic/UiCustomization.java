// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.ui.logic;

import com.netcetera.threeds.sdk.api.exceptions.InvalidInputException;

import java.util.EnumMap;
import java.util.Map;

/** The customizations for one UI theme; buttons are kept per button type. */
public final class UiCustomization {

  /** The theme a customization applies to. */
  public enum UiCustomizationType {
    DEFAULT,
    DARK,
    MONOCHROME
  }

  /** The buttons that can be customized. */
  public enum ButtonType {
    SUBMIT,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
  }

  private TextBoxCustomization textBoxCustomization;
  private ToolbarCustomization toolbarCustomization;
  private LabelCustomization labelCustomization;
  private final Map<ButtonType, ButtonCustomization> buttonCustomizations =
      new EnumMap<>(ButtonType.class);

  public TextBoxCustomization getTextBoxCustomization() {
    return textBoxCustomization;
  }

  public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
    this.textBoxCustomization = textBoxCustomization;
  }

  public ToolbarCustomization getToolbarCustomization() {
    return toolbarCustomization;
  }

  public void setToolbarCustomization(ToolbarCustomization toolbarCustomization) {
    this.toolbarCustomization = toolbarCustomization;
  }

  public LabelCustomization getLabelCustomization() {
    return labelCustomization;
  }

  public void setLabelCustomization(LabelCustomization labelCustomization) {
    this.labelCustomization = labelCustomization;
  }

  /** Returns null for a button type that has no customization. */
  public ButtonCustomization getButtonCustomization(ButtonType buttonType) {
    return buttonCustomizations.get(buttonType);
  }

  /** A later customization for the same button type replaces the earlier one. */
  public void setButtonCustomization(ButtonCustomization buttonCustomization,
      ButtonType buttonType) {
    if (buttonType == null) {
      throw new InvalidInputException("setButtonCustomization: the button type must not be null");
    }
    buttonCustomizations.put(buttonType, buttonCustomization);
  }
}
