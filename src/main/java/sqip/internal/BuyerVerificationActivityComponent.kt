package sqip.internal

import sqip.internal.verification.BuyerVerificationActivity

/** The object graph of the verification screen; DaggerBuyerVerificationActivityComponent builds it. */
internal interface BuyerVerificationActivityComponent {
  fun inject(activity: BuyerVerificationActivity)
}
