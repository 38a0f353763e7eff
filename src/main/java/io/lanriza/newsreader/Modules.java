package io.lanriza.newsreader;

/**
 * The modules the application uses.
 */
public final class Modules {
  public static Object[] list(NewsReaderApplication application) {
    // Both modules go into one list, so AdditionalModule's bindings sit beside NewsReaderModule's.
    return new Object[] { new NewsReaderModule(application), new AdditionalModule()
    };
  }

  private Modules() {
    // No instances.
  }
}
