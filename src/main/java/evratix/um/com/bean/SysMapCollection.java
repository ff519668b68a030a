/*
 * List of SysMap entries whose getHead returns the type-0 entries, falling back to the type-1
 * entries.
 */
package evratix.um.com.bean;

import java.util.ArrayList;

/*
 * 系统配置地图集
 */
public class SysMapCollection extends ArrayList<SysMap> {

    /*
    * 只获取头图集
    */
    public SysMapCollection getHead() {
        // Example: entries typed 1, 1, 2 have no type-0 match, so the two type-1 entries are
        // returned; an empty list yields an empty list.
        SysMapCollection dataList = getHead(0);
        if (dataList == null || dataList.size() == 0) {
            dataList = getHead(1);
        }
        return dataList;
    }

    private SysMapCollection getHead(int type) {
        SysMapCollection dataList = new SysMapCollection();
        for (SysMap map : this) {
            if (map.getType() == type) {
                dataList.add(map);
            }
        }
        return dataList;
    }
}
