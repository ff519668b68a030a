package evratix.um.com.data;

/**
 * 本地保存的事件类型
 */
public enum CaseType {

	reportSuccess;			//上报成功

}
