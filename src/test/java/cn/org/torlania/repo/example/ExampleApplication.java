/*
 * Command-line demo: starts the Spring context, saves each argument after the first as a
 * title:author book, then prints the first page of up to two books matching the first argument as
 * keyword. Try-with-resources closes the context once printing ends.
 */
package cn.org.torlania.repo.example;

import cn.org.torlania.base.commons.page.Pages;

import java.time.LocalDateTime;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication(scanBasePackages = "cn.org.torlania.repo")
@MapperScan("cn.org.torlania.repo.example")
public class ExampleApplication {
    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class)) {
            BookRepository repository = context.getBean(BookRepository.class);
            // Starting at one skips the keyword in the first argument; adding i seconds gives each
            // saved book its own update time.
            for (int i = 1; i < args.length; i++) {
                // Each book argument needs a colon, otherwise the author element is out of range.
                String[] parts = args[i].split(":");
                Book book = new Book();
                book.setTitle(parts[0]);
                book.setAuthor(parts[1]);
                book.setUpdateTime(LocalDateTime.now().plusSeconds(i));
                repository.saveDomain(book);
            }
            // At least one argument is required, since the keyword is read from the first.
            Pages<Book> page = repository.page(1, 2, new Book(), args[0]);
            System.out.println("page " + page.getPageNo() + " of " + page.getTotalPage() + ", " + page.getTotalCount() + " books");
            for (Book book : page.getList()) {
                System.out.println(book.getTitle() + " by " + book.getAuthor());
            }
        }
    }
}
