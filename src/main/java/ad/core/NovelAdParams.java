package ad.core;

/**
 * Parameters of a novel content ad.
 */
public class NovelAdParams {
}
