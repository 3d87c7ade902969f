/*
 * Factory that always returns FlowMode.Type.Custom; the nested holder keeps one shared instance,
 * which PaymentSheetComponent wraps for its flow-type provider.
 */
package injection;

import factory.Factory;

import reporting.FlowMode;

public final class CustomFlowTypeFactory implements Factory {
  @Override
  public final Object get() {
    return FlowMode.Type.Custom;
  }

  /**
   * Holder of the shared instance.
   */
  public static final class CustomFlowTypeHolder {
    public static final CustomFlowTypeFactory instance = new CustomFlowTypeFactory();
  }
}
