package evratix.um.com.data;

/**
 * Declaration order fixes ordinal() and compareTo results; add new states last.
 */
public enum CaseAccept {

	accepted,			//已接案
	unaccepted,			//未接案
	notaccepted,		//未报案
	dealing,			//处理中
	finished,			//已处理完成
	none;
	
}
