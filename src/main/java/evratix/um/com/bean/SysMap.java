/*
 * Plain holder for a region record: its own UUID, its parent's UUID, a name and an integer type.
 * It does not implement IBinarySerializable, and its fields stay null or 0 until set.
 */
package evratix.um.com.bean;

import java.util.UUID;

/*
 * 系统配置地图（区域）
 */
public class SysMap {
    private UUID ID;
    private UUID ParentID;
    private String Name;
    private int Type;

    public UUID getID() {
        return ID;
    }

    public void setID(UUID id) {
        ID = id;
    }

    public UUID getParentID() {
        return ParentID;
    }

    public void setParentID(UUID parentID) {
        ParentID = parentID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
