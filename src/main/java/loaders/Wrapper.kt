package loaders

import app.dalnobex.ComponentHelper
import loading.BufferedLoader

/** A loader that caches its models in [modelCache]. */
class Wrapper(val modelCache: ComponentHelper) : BufferedLoader
