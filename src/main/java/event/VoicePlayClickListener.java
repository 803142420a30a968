package event;

/**
 * Posted when a voice in a list is tapped; the list stops its refresh.
 */
public class VoicePlayClickListener {
}
