/*
 * Stand-in for the billing SDK's purchase type: MobileSDK only declares a field of it.
 */
package mm.purchasesdk;

public class Purchase {
}
