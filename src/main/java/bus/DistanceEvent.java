package bus;

/**
 * Posted with the distance to a user shown on a profile.
 */
public class DistanceEvent {
    public int type;
    public String distance;

    public void setType(int type) {
        this.type = type;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
