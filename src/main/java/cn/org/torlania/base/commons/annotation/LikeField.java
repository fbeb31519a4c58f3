/*
 * Marks an entity field for keyword search; runtime retention lets reflection read the column name
 * while the program runs.
 */
package cn.org.torlania.base.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LikeField {
    /**
     * 关键字模糊查询的列名
     */
    String value();
}
