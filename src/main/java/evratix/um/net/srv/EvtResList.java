package evratix.um.net.srv;

import java.util.ArrayList;

/**
 * 事件结果列表
 */
public class EvtResList extends ArrayList<EvtRes> {
}
