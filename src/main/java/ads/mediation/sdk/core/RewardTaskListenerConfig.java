package ads.mediation.sdk.core;

/** The plug-in's name for the voice reward task's listener. */
public interface RewardTaskListenerConfig extends VoliceAdListener {
}
