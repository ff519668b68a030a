/*
 * Runtime retention lets writeObject find the annotation by reflection; the alias map keeps one
 * class per name, so each alias must name a single class.
 */
package evratix.framework.runtime.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 远端（.NET）类型名，序列化时代替Java类名写入
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RemoteClassAlias {
    String value();
}
