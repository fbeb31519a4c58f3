CREATE TABLE book (
    id BIGINT PRIMARY KEY,
    title VARCHAR(255),
    author VARCHAR(255),
    update_time TIMESTAMP
);
