/*
 * Book mapper inheriting the MyBatis-Plus CRUD methods; registered through the example
 * application's mapper scan.
 */
package cn.org.torlania.repo.example;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

public interface BookMapper extends BaseMapper<Book> {
}
