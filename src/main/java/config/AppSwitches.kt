package config

/**
 * Feature switches for the link handlers. Base-function mode is read at start into AppRuntime:
 * in that mode posts open in the plain post screen.
 */
object AppSwitches {
    @JvmStatic
    val useBaseFunctionPost: Boolean
        get() = AppRuntime.baseFunctionMode
}
