// Stand-in for the Mintegral ad SDK (not served by Maven Central): an on/off state.
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive,
    negative
}
