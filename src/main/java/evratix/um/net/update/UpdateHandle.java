package evratix.um.net.update;

/**
 * SKELETON: to be filled under issue 4.
 */
public class UpdateHandle {
    public static GetUpdateRes GetServerVersion(GetUpdatePara para) throws Exception {
        throw new UnsupportedOperationException();
    }
}
