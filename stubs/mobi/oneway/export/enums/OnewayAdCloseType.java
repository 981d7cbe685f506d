// Stand-in for the OneWay ad SDK (not served by Maven Central): how a video ended.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED
}
