// Stand-in for the protector runtime DM_share0 (its native library is not here): registers nothing,
// since the plug-in's methods have Java bodies.
package DM_share0;

public class DM_share {
    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}
