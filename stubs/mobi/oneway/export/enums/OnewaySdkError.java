// Stand-in for the OneWay ad SDK (not served by Maven Central): an SDK error.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    INVALID_ARGUMENT
}
