package campaign;

/**
 * The campaign (utm) string shown in the profile screen's session dump.
 */
public final class CampaignReferrer {

    public static String utmString;

    private CampaignReferrer() {
    }
}
