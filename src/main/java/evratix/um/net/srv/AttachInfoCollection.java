package evratix.um.net.srv;

import java.util.ArrayList;

/**
 * 附件集合
 */
public class AttachInfoCollection extends ArrayList<AttachInfo> {
}
