package evratix.um.com.casereport.report;

import evratix.um.com.base.BaseActivity;

/**
 * SKELETON: to be filled under issue 7.
 */
public class Casereport extends BaseActivity {
}
