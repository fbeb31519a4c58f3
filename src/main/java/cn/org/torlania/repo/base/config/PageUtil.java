/*
 * Converts a MyBatis-Plus page result into the project's Pages object, copying the page number,
 * size, records and total and working out the page count.
 */
package cn.org.torlania.repo.base.config;

import cn.org.torlania.base.commons.page.Pages;

import com.baomidou.mybatisplus.core.metadata.IPage;

public class PageUtil {
    public static Pages of(IPage ipage) {
        Pages pages = new Pages();
        //获取当前页数

        pages.setPageNo(ipage.getCurrent());
        //获取每页条数

        pages.setPageSize(ipage.getSize());
        //获取集合

        pages.setList(ipage.getRecords());
        //获取总条数

        pages.setTotalCount(ipage.getTotal());
        //计算总页数

        pages.setTotalPage(getTotalPage(ipage));
        //返回页面信息

        return pages;

    }

    /**
     * 获取总页面
     *
     * @param ipage
     * @return
     */
    private static long getTotalPage(IPage ipage) {
        long total = ipage.getTotal();
        long limit = ipage.getSize();
        // The page count rounds up, so a total of 25 with size 10 gives (25 + 9) / 10 = 3; a size
        // of 0 gives 0 and avoids dividing by zero.
        return limit == 0 ? 0 : ((total + limit - 1) / limit);

    }
}
