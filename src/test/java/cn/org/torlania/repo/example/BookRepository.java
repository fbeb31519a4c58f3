/*
 * Binds the shared repository implementation to BookMapper and Book as a Spring service, adding no
 * methods.
 */
package cn.org.torlania.repo.example;

import cn.org.torlania.repo.base.service.api.impl.BaseRepositoryImpl;

import org.springframework.stereotype.Service;

@Service
public class BookRepository extends BaseRepositoryImpl<BookMapper, Book> {
}
