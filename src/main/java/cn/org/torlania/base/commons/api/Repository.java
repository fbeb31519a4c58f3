/*
 * Generic persistence contract for domain objects of type T, where a T instance passed to a query
 * acts as a filter whose non-null fields must match.
 */
package cn.org.torlania.base.commons.api;

import cn.org.torlania.base.commons.page.Pages;

import java.io.Serializable;
import java.util.List;

public interface Repository<T> {
    T saveDomain(T domain);

    T getDomainById(Serializable domainId);

    T updateDomain(T domain);

    /**
     * The second argument selects the rows to change and the first carries the new values.
     */
    T updateDomain(T domain, T queryDomain);

    Boolean deleteDomain(Long id);

    T getDomainByWrapper(T domain);

    Pages<T> page(Integer pageNo, Integer pageSize, T domain, String keyword);

    int countDomain(T domain);

    Pages<T> page(Integer pageNo, Integer pageSize, List<Long> idList, T domain);

    Pages<T> page(Integer pageNo, Integer pageSize, T domain, String keyword, String column, boolean isAsc);

    Boolean deleteBatDomain(List<Long> idList);
}
