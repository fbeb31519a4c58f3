/*
 * Holds one page of query results with its page number, size, total row count and page count.
 */
package cn.org.torlania.base.commons.page;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Pages<T> {
    private long pageNo;

    private long pageSize;

    private long totalCount;

    private long totalPage;

    private List<T> list;
}
