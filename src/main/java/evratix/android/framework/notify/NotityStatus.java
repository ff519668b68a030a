/*
 * Two-state GPS connectivity flag, online or offline, as kept by NotifyHolder.
 */
package evratix.android.framework.notify;

/**
 * GPS在线状态
 */
public enum NotityStatus {
  notifyOnLine, notifyOffLine
}
