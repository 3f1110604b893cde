/*
 * Stand-in for the billing SDK's listener type: MobileSDK only declares a field of it.
 */
package mm.purchasesdk;

public interface OnPurchaseListener {
}
