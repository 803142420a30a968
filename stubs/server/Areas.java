/*
 * Stand-in for the app's backend (see StandInServer): the list of areas.
 */
package server;

/**
 * Every area of the backend; each registers its endpoints into the router. A new area is one more
 * entry here.
 */
public class Areas {
    public interface Area {
        void register(Router router);
    }

    static final Area[] ALL = {
            new UserAccountArea(),
            new StartArea(),
            new MeetArea(),
            new PaiFriendArea(),
            new ImArea(),
            new ChatGroupArea(),
            new PaiArea(),
            new LinkArea(),
            new PersonArea(),
            new ChannelArea(),
            new NewsFeedArea(),
            new LiveArea(),
            new WalletArea(),
            new RedPacketArea(),
            new GiftArea(),
            new ThreadShareArea(),
            new ForumPublishArea(),
            new TribeArea(),
            new CloudContentArea(),
            new WeatherArea(),
            new MapSearchArea(),
            new HelpArea(),
    };
}
