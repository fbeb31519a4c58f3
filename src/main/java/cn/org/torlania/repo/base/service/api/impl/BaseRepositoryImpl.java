/*
 * A generic repository base that maps the Repository operations onto inherited ServiceImpl helpers
 * and an injected mapper. Writes return the given entity when the operation succeeds, or null when
 * it reports failure or no row is affected. Queries and counts build a QueryWrapper from an
 * example entity. Paged lookups then add keyword LIKE clauses, an id list or an ordering, run the
 * inherited page query and pass the result to PageUtil.of.
 */
package cn.org.torlania.repo.base.service.api.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.org.torlania.base.commons.annotation.LikeField;
import cn.org.torlania.base.commons.api.Repository;
import cn.org.torlania.base.commons.domain.Domain;
import cn.org.torlania.base.commons.page.Pages;
import cn.org.torlania.repo.base.config.PageUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public abstract class BaseRepositoryImpl<M extends BaseMapper<T>, T extends Domain> extends ServiceImpl<M, T> implements Repository<T> {
    /**
     * Mapper of type M, used for the id-based and conditional updates and deletes; reads and saves
     * go through the inherited ServiceImpl methods instead.
     */
    @Autowired
    private M mapper;


    /**
     * 新增或修改
     *
     * @param domain
     * @return
     */
    @Override
    public T saveDomain(T domain) {

        boolean saved = saveOrUpdate(domain);
        // saveOrUpdate chooses insert or update itself, and a false result is turned into null for
        // the caller.
        return saved ? domain : null;
    }

    /**
     * 根据id查询
     *
     * @param domainId
     * @return
     */
    @Override
    public T getDomainById(Serializable domainId) {
        return getById(domainId);
    }


    /**
     * 更新实体
     *
     * @param domain
     * @return
     */
    @Override
    public T updateDomain(T domain) {
        int updated = mapper.updateById(domain);
        // An update count of zero means no row matched the entity's id, which is reported as null.
        return updated > 0 ? domain : null;
    }

    /**
     * 根据条件更新实体
     *
     * @param domain
     * @param queryDomain
     * @return
     */
    @Override
    public T updateDomain(T domain, T queryDomain) {
        // queryDomain supplies the WHERE conditions while domain supplies the values written.
        UpdateWrapper<T> updateWrapper = new UpdateWrapper<>(queryDomain);
        int updated = mapper.update(domain, updateWrapper);
        return updated > 0 ? domain : null;
    }

    @Override
    public Boolean deleteDomain(Long id) {
        int deleted = mapper.deleteById(id);
        // Returns false when no row with that id exists.
        return deleted > 0;
    }

    /**
     * 根据条件查询结果
     *
     * @param domain
     * @return
     */
    @Override
    public T getDomainByWrapper(T domain) {
        QueryWrapper<T> wrapper = new QueryWrapper<>(domain);
        return getOne(wrapper);
    }

    @Override
    public Pages<T> page(Integer pageNo, Integer pageSize, T domain, String keyword) {
        QueryWrapper<T> wrapper = new QueryWrapper<>(domain);
        //根据关键字进行模糊查询
        if (!StringUtils.isEmpty(keyword)) {
            // Runs only when keyword is non-empty, and then domain must not be null. Only fields
            // declared on the runtime class itself are scanned, not inherited ones. Each
            // @LikeField adds an OR'd LIKE on the column named by its value.
            for (Field field : domain.getClass().getDeclaredFields()) {
                LikeField annotation = field.getAnnotation(LikeField.class);
                if (!ObjectUtil.isEmpty(annotation)) {
                    wrapper.or();
                    wrapper.like(annotation.value(), keyword);
                }
            }
        }
        // Newest updates come first, which needs an update_time column in the table.
        wrapper.orderByDesc("update_time");
        // MyBatis-Plus page numbers start at 1, so pageNo 1 returns the first pageSize rows.
        IPage<T> ipage = this.page(new Page(pageNo, pageSize), wrapper);
        return PageUtil.of(ipage);
    }

    /**
     * 计算数据库记录数
     *
     * @param domain
     * @return
     */
    @Override
    public int countDomain(T domain) {
        QueryWrapper<T> wrapper = new QueryWrapper<>(domain);
        return this.count(wrapper);
    }

    @Override
    public Pages<T> page(Integer pageNo, Integer pageSize, List<Long> idList, T domain) {
        QueryWrapper<T> wrapper = new QueryWrapper<>(domain);
        // Limits results to rows whose id is in idList, on top of the example entity's conditions.
        wrapper.in("id", idList);
        IPage<T> ipage = this.page(new Page(pageNo, pageSize), wrapper);
        return PageUtil.of(ipage);
    }

    /**
     * 根据条件进行模糊查询并排序
     *
     * @param pageNo
     * @param pageSize
     * @param domain
     * @param keyword
     * @param column
     * @param isAsc
     * @return
     */
    @Override
    public Pages<T> page(Integer pageNo, Integer pageSize, T domain, String keyword, String column, boolean isAsc) {
        QueryWrapper<T> wrapper = new QueryWrapper<>(domain);
        //根据关键字进行模糊查询
        if (!StringUtils.isEmpty(keyword)) {
            for (Field field : domain.getClass().getDeclaredFields()) {
                LikeField annotation = field.getAnnotation(LikeField.class);
                if (!ObjectUtil.isEmpty(annotation)) {
                    wrapper.or();
                    wrapper.like(annotation.value(), keyword);
                }
            }
        }
        // The column name goes straight into ORDER BY, so it must be a database column name, not a
        // field name.
        if (isAsc) {
            wrapper.orderByAsc(column);
        } else {
            wrapper.orderByDesc(column);
        }
        IPage<T> ipage = this.page(new Page(pageNo, pageSize), wrapper);
        return PageUtil.of(ipage);
    }

    @Override
    public Boolean deleteBatDomain(List<Long> idList) {
        // Returns true if any row was deleted, so 3 ids with only 1 existing still give true.
        int deleted = mapper.deleteBatchIds(idList);
        return deleted > 0;
    }
}
