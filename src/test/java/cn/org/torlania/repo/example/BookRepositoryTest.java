/*
 * Integration tests that run the Book repository in a Spring Boot context; each test starts from
 * three saved books, and the test transaction rolls its changes back. The cases pin the contract:
 * saveDomain inserts or updates by id, lookups and updates return null when nothing matches,
 * deletes return false when nothing is removed, and paged queries combine the filter object, a
 * keyword over the search fields, id lists and sort order.
 */
package cn.org.torlania.repo.example;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import cn.org.torlania.base.commons.page.Pages;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class BookRepositoryTest {
    @Autowired
    private BookRepository repository;

    /**
     * Recreated before every test; each holds the id assigned when the repository inserted it.
     */
    private Book emma, dune, persuasion;

    private static Book book(String title, String author) {
        Book book = new Book();
        book.setTitle(title);
        book.setAuthor(author);
        return book;
    }

    /**
     * Minutes one to three give the three saves increasing, distinct update times.
     */
    private Book save(String title, String author, int minute) {
        Book book = book(title, author);
        book.setUpdateTime(LocalDateTime.of(2026, 1, 1, 0, minute));
        return repository.saveDomain(book);
    }

    private static List<String> titles(Pages<Book> page) {
        return page.getList().stream().map(Book::getTitle).collect(Collectors.toList());
    }

    @BeforeEach
    void saveBooks() {
        emma = save("Emma", "Austen", 1);
        dune = save("Dune", "Herbert", 2);
        persuasion = save("Persuasion", "Austen", 3);
    }

    @Test
    void saveDomainInsertsThenUpdatesById() {
        // The book now has an id, so this save updates its row instead of inserting another, and
        // the same instance comes back.
        emma.setTitle("Emma II");
        assertSame(emma, repository.saveDomain(emma));
        assertEquals("Emma II", repository.getDomainById(emma.getId()).getTitle());
    }

    @Test
    void getDomainById() {
        assertEquals("Herbert", repository.getDomainById(dune.getId()).getAuthor());
        // An id with no row yields null rather than an exception.
        assertNull(repository.getDomainById(-1L));
    }

    @Test
    void updateDomainById() {
        // The title stays null so only the author is written; the lookup below finds Emma with her
        // title intact.
        Book change = book(null, "Jane Austen");
        change.setId(emma.getId());
        assertSame(change, repository.updateDomain(change));
        assertEquals("Emma", repository.getDomainByWrapper(book(null, "Jane Austen")).getTitle());
        // With no row for this id, updateDomain returns null.
        change.setId(-1L);
        assertNull(repository.updateDomain(change));
    }

    @Test
    void updateDomainByQuery() {
        Book change = book(null, "Jane Austen");
        // Both Austen books match the query object and get the new author, hence the count of 2; a
        // query matching nothing yields null.
        assertSame(change, repository.updateDomain(change, book(null, "Austen")));
        assertEquals(2, repository.countDomain(change));
        assertNull(repository.updateDomain(change, book(null, "Tolkien")));
    }

    @Test
    void deleteDomain() {
        assertTrue(repository.deleteDomain(emma.getId()));
        assertNull(repository.getDomainById(emma.getId()));
        assertFalse(repository.deleteDomain(emma.getId()));
    }

    @Test
    void deleteBatDomain() {
        assertTrue(repository.deleteBatDomain(asList(emma.getId(), dune.getId())));
        // Only Persuasion remains, and an empty Book filter counts every row.
        assertEquals(1, repository.countDomain(new Book()));
        // Emma is already gone, so the batch removes nothing and reports false.
        assertFalse(repository.deleteBatDomain(asList(emma.getId())));
    }

    @Test
    void getDomainByWrapper() {
        assertEquals("Dune", repository.getDomainByWrapper(book(null, "Herbert")).getTitle());
        assertNull(repository.getDomainByWrapper(book(null, "Tolkien")));
    }

    @Test
    void countDomain() {
        assertEquals(2, repository.countDomain(book(null, "Austen")));
    }

    @Test
    void pageByKeywordNewestFirst() {
        // Keyword Austen matches the author of Emma and Persuasion; the later-saved Persuasion
        // comes first, and two rows fit on one page.
        Pages<Book> page = repository.page(1, 2, new Book(), "Austen");
        assertEquals(asList("Persuasion", "Emma"), titles(page));
        assertEquals(1, page.getTotalPage());
        assertEquals(asList("Dune"), titles(repository.page(1, 2, new Book(), "Dun")));
        // An empty keyword filters nothing: three rows at two per page make two pages, and page
        // two holds only Emma, the oldest.
        page = repository.page(2, 2, new Book(), "");
        assertEquals(asList("Emma"), titles(page));
        assertEquals(3, page.getTotalCount());
        assertEquals(2, page.getTotalPage());
        // Filter and keyword apply together: author Austen plus keyword Herbert matches no book.
        assertTrue(titles(repository.page(1, 2, book(null, "Austen"), "Herbert")).isEmpty());
    }

    @Test
    void pageByIdList() {
        // Only the two listed ids qualify, so Dune is left out and the total is 2.
        Pages<Book> page = repository.page(1, 3, asList(emma.getId(), persuasion.getId()), new Book());
        assertEquals(2, page.getTotalCount());
        assertFalse(titles(page).contains("Dune"));
    }

    @Test
    void pageSortedByColumn() {
        // A null keyword adds no search, and ascending title sort gives alphabetical order.
        assertEquals(asList("Dune", "Emma", "Persuasion"), titles(repository.page(1, 3, new Book(), null, "title", true)));
        // Descending title sort of the two Austen matches puts Persuasion before Emma.
        assertEquals(asList("Persuasion", "Emma"), titles(repository.page(1, 2, new Book(), "Austen", "title", false)));
    }
}
