/*
 * Test entity whose title and author are both marked for keyword search, so a page keyword can
 * match either column.
 */
package cn.org.torlania.repo.example;

import cn.org.torlania.base.commons.annotation.LikeField;
import cn.org.torlania.base.commons.domain.Domain;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Book extends Domain {
    @LikeField("title")
    private String title;

    @LikeField("author")
    private String author;
}
