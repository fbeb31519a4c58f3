/*
 * Checks PageUtil's page count: five rows at two per page give three pages, the partial page
 * counted, and size zero gives zero.
 */
package cn.org.torlania.repo.base.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import org.junit.jupiter.api.Test;

class PageUtilTest {
    @Test
    void totalPageCountsPartPageAndIsZeroForSizeZero() {
        assertEquals(3, PageUtil.of(new Page<>(1, 2, 5)).getTotalPage());
        assertEquals(0, PageUtil.of(new Page<>(1, 0, 5)).getTotalPage());
    }
}
