/*
 * Reads styling from the current activity's theme for the 3DS challenge screens. Each colour
 * getter resolves an attribute, following references, and formats its raw data as a hex string.
 */
package sqip.internal.verification

import android.app.Activity
import android.util.TypedValue
import sqip.internal.R

/** What the activity's theme gives the 3DS challenge screens; colours as #AARRGGBB. */
internal fun Activity.getToolbarHeaderText() = themeValue(R.attr.sqipToolbarHeaderText).coerceToString().toString()

internal fun Activity.getColorAccent() = themeColor(android.R.attr.colorAccent)

internal fun Activity.getColorPrimary() = themeColor(android.R.attr.colorPrimary)

internal fun Activity.getButtonTextColor() = themeColor(R.attr.sqipButtonTextColor)

internal fun Activity.getLabelTextColor() = themeColor(R.attr.sqipLabelTextColor)

internal fun Activity.getLabelHeaderTextColor() = themeColor(R.attr.sqipLabelHeaderTextColor)

internal fun Activity.getTitleTextColor() = themeColor(R.attr.sqipTitleTextColor)

private fun Activity.themeValue(attr: Int) = TypedValue().also { theme.resolveAttribute(attr, it, true) }

/**
 * %08X always gives eight uppercase digits of the int's bits, so data 0xFF00FF00 becomes
 * "#FF00FF00" even though that int is negative.
 */
private fun Activity.themeColor(attr: Int) = String.format("#%08X", themeValue(attr).data)
