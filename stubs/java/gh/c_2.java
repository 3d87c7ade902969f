// Stand-in for Stripe's payment flow result (not served) under its R8 name gh.c_2, the result that
// ResultDispatcher hands to Stripe3ds2TransactionActivity.B and to the payment launcher. Nothing
// reads a member of it.
package gh;

public final class c_2 {
}
