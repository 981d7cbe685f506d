// Stand-in for the protector runtime DM_share0 (its native library is not here): does nothing.
package DM_share0.hidden;

public class Hidden0 {
    public static void special_clinit_7_00(Class<?> cls) {
    }
}
