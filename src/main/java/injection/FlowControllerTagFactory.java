/*
 * Factory returning a one-element set holding "PaymentSheet.FlowController"; its holder's shared
 * instance backs PaymentSheetComponent's tag provider.
 */
package injection;

import factory.Factory;

import sets.Sets;

public final class FlowControllerTagFactory implements Factory {
  @Override
  public final Object get() {
    return Sets.setOf("PaymentSheet.FlowController");
  }

  /**
   * Holder of the shared instance.
   */
  public static final class FlowControllerTagHolder {
    public static final FlowControllerTagFactory instance = new FlowControllerTagFactory();
  }
}
